/*
 * Declares an empty public class that has no declared fields or methods.
 */
package ru.renrador.calmetia;

public class DataBindingTriggerClass {

}
