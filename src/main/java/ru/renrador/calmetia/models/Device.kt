/*
 * Device shape: hardware name, current and new firmware versions, two upgrade flags and
 * isRenradorDevice.
 */
package ru.renrador.calmetia.models

interface Device {
    val hardwareName: String?
    val isRenradorDevice: Boolean
    val firmwareUpgradeAvailable: Boolean
    val firmwareUpgradeRecommended: Boolean
    val firmwareVersion: String?
    val newFirmwareVersion: String?
}
