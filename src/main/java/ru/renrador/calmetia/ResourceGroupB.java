/*
 * Abstract class with no members, so it defines no ids and cannot be instantiated.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupB {
}
