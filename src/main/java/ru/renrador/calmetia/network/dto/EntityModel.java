/*
 * Converts a response model into its matching entity of type T.
 */
package ru.renrador.calmetia.network.dto;

public interface EntityModel<T>
{
    public T produceEntity();
}
