/*
 * Abstract class with an empty body, so it contributes no ids at all.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupE {
}
