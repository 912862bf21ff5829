/*
 * Empty abstract class that holds no ids and has no direct instances.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupN {
}
