/*
 * Abstract class with nothing in its body; it cannot be instantiated directly.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupL {
}
