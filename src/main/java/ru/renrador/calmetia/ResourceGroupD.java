/*
 * Empty abstract class holding no ids; nothing here needs to be initialized.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupD {
}
