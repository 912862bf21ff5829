/*
 * Empty abstract class; it defines no ids and has no direct instances.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupG {
}
