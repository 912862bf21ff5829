package ru.renrador.calmetia.util

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Signs Yandex Navigator route links: SHA256withRSA over the link with the app's private key.
 */
class YaNaviStarter {

    /**
     * [key] is a PKCS#8 RSA private key in Base64, with or without its PEM header lines; the
     * signature comes back in Base64.
     */
    fun sha256rsa(key: String, data: String): String {
        val keyBody = key.replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), "")
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(keyBody, Base64.DEFAULT)))
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(privateKey)
        signature.update(data.toByteArray())
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }
}
