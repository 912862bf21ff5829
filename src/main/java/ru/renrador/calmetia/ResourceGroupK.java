/*
 * Empty abstract class; referencing it yields no ids because none are declared.
 */
package ru.renrador.calmetia;

public abstract class ResourceGroupK {
}
