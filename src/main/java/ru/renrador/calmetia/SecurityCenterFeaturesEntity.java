package ru.renrador.calmetia;

/** View ids used by app.calmetia.common.ReloadDelegate. */
public final class SecurityCenterFeaturesEntity {
    public static final int reloadButton = R.id.button;
}
