/*
 * Abstract class whose body is empty, so it defines no ids.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupO {
}
