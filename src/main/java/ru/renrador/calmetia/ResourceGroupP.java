/*
 * Declares no members; as an abstract class it cannot be instantiated directly.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupP {
}
