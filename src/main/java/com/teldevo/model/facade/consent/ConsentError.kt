/*
 * Fixes ModelError's first argument to e.a(b_2.b); callers pass a subcategory and, optionally, a
 * message and cause.
 */
package com.teldevo.model.facade.consent

import com.teldevo.model.error.ModelError

import ne.b_2

import re.e
import re.f_2

class ConsentError(subcategory: f_2, message: String? = null, cause: Throwable? = null): ModelError(e.a(b_2.b), subcategory, message, cause)
