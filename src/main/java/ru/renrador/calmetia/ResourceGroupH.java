/*
 * Holds nothing: an abstract class whose body declares no fields or methods.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupH {
}
