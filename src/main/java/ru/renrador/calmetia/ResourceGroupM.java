/*
 * No members are declared, and the abstract modifier stops direct instantiation.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupM {
}
