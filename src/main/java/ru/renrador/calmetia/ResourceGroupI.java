/*
 * Abstract and empty, so it has no ids to read and no instances.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupI {
}
