/*
 * Exception that carries only a message describing a data validation failure.
 */
package com.teldevo.tracker

class DataValidationException(message: String) : Exception(message)
