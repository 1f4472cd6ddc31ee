/*
 * Empty interface with no methods to implement.
 */
package com.elrirel.model;

public interface ObjectSerializable {
}
