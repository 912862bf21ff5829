/*
 * Declares no members, and being abstract it cannot be created with new.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupF {
}
