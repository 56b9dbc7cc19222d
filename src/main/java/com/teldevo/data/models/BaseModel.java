/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.teldevo.data.models;

public abstract class BaseModel {

}
