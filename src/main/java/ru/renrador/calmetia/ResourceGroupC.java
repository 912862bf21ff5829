/*
 * Declares no fields or methods; being abstract, it has no direct instances.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupC {
}
