/*
 * Fixes ModelError's first argument to e.a(b_2.b), with e and f_2 taken from package we; message
 * and cause stay optional.
 */
package com.teldevo.model.facade.fortune

import com.teldevo.model.error.ModelError

import ne.b_2

import we.e
import we.f_2

class FortuneError(subcategory: f_2, message: String? = null, cause: Throwable? = null): ModelError(e.a(b_2.b), subcategory, message, cause)
