/*
 * Declares an abstract class with no fields, methods or nested types.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupJ {
}
