/*
 * Abstract and memberless, so it adds no ids and cannot be created.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupQ {
}
