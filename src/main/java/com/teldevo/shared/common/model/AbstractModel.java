/*
 * Declares an empty abstract base type with no fields or behaviour.
 */
package com.teldevo.shared.common.model;

public abstract class AbstractModel {
}
