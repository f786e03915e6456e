/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package com.dorsavio.paypon;

public class DataBindingTriggerClass {
}
