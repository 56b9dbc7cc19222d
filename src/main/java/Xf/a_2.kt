/*
 * Gives each of several receiver types a function that returns one fixed value typed b_2<*>, and
 * adds factory functions that pass their b_2 arguments into generic constructors such as H0_2,
 * f_2, h0_2, R0_2. The extension functions never read their receiver; only its static type picks
 * the result. None of the functions keeps state, so calls may come in any order. The JvmName
 * annotation makes Java callers see the class as a_2.
 */
@file:JvmName("a_2")

package Xf

import Wf.b_2
import serialization2.B_2
import serialization2.D_2
import serialization2.H0_2
import serialization2.J_2
import serialization2.K_2
import serialization2.M0_2
import serialization2.N0_2
import serialization2.O0_2
import serialization2.R0_2
import serialization2.U0_2
import serialization2.U_2
import serialization2.V0_2
import serialization2.V_2
import serialization2.X0_2
import serialization2.Y0_2
import serialization2.a1_2
import serialization2.b1_2
import serialization2.c0_2
import serialization2.d1_2
import serialization2.e1_2
import serialization2.f0_2
import serialization2.f1_2
import serialization2.f_2
import serialization2.g0_2
import serialization2.h0_2
import serialization2.h_2
import serialization2.i_2
import serialization2.k_2
import serialization2.l_2
import serialization2.q0_2
import serialization2.q_2
import serialization2.r0_2
import serialization2.r_2
import serialization2.t0_2
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.Y_2
import kotlin.jvm.internal.a0
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.t_2
import kotlin.jvm.internal.u_2
import kotlin.reflect.KClass
import of.w_2
import of.y_2

/**
 * Any m_2 value, and each call, returns the same i_2 object.
 */
public fun m_2.w(): b_2<*> = i_2

public fun n_2.x(): b_2<*> = l_2

public fun p_2.y(): b_2<*> = r_2

/**
 * This is written as ag.C_2 because the plain name C_2 is imported from kotlin.jvm.internal.
 */
public fun t_2.z(): b_2<*> = ag.C_2

public fun u_2.A(): b_2<*> = K_2

/**
 * The receiver is fully qualified because b_2 here already means Wf.b_2.
 */
public fun kotlin.time.b_2.a_2.F(): b_2<*> = D_2

public fun a0.E(): b_2<*> = O0_2

public fun A_2.B(): b_2<*> = V_2

public fun Y_2.D(): b_2<*> = N0_2

public fun C_2.C(): b_2<*> = g0_2

public fun Unit.v(): b_2<*> = f1_2

public fun w_2.a_2.G(): b_2<*> = V0_2

public fun y_2.a_2.H(): b_2<*> = Y0_2

/**
 * Qualified with of because A_2 is imported from kotlin.jvm.internal.
 */
public fun of.A_2.a_2.I(): b_2<*> = b1_2

public fun of.D_2.a_2.J(): b_2<*> = e1_2

/**
 * H0_2 gets the runtime class as well as the element argument.
 */
public fun <T : Any> a(kClass: KClass<T>, elementSerializer: b_2<T>
    ): b_2<*> = H0_2(kClass, elementSerializer)

public fun b(): b_2<*> = h_2

public fun c(): b_2<*> = k_2

public fun d(): b_2<*> = q_2

public fun e(): b_2<*> = B_2

public fun f(): b_2<*> = J_2

public fun g(): b_2<*> = U_2

/** Wraps this serializer in a nullable one unless its descriptor already reports nullability. */
public fun <T : Any> b_2<T>.u(): b_2<*> {
  val serializer = this
  // Returns the receiver itself when b() is true; otherwise it builds a new r0_2 on each call.
  return if (serializer.descriptor.b()) this else r0_2(serializer)
}

public fun <T> h(elementSerializer: b_2<T>): b_2<*> =
    f_2(elementSerializer)

public fun i(): b_2<*> = f0_2

public fun <K, V> j(
  keySerializer: b_2<K>,
  valueSerializer: b_2<V>
): b_2<*> = h0_2(keySerializer, valueSerializer)

/**
 * This has the same parameters as j but builds ag.a0, which is qualified because a0 is imported
 * from kotlin.jvm.internal.
 */
public fun <K, V> k(keySerializer: b_2<K>,
    valueSerializer: b_2<V>): b_2<*> =
    ag.a0(keySerializer, valueSerializer)

public fun l(): b_2<*> = q0_2

public fun <K, V> m(keySerializer: b_2<K>,
    valueSerializer: b_2<V>): b_2<*> =
    t0_2(keySerializer, valueSerializer)

public fun <T> n(elementSerializer: b_2<T>): b_2<*> =
    c0_2(elementSerializer)

public fun o(): b_2<*> = M0_2

/**
 * The three arguments reach R0_2 in the same order.
 */
public fun <A, B, C> p(
  aSerializer: b_2<A>,
  bSerializer: b_2<B>,
  cSerializer: b_2<C>
): b_2<*> = R0_2(aSerializer, bSerializer, cSerializer)

public fun q(): b_2<*> = U0_2

public fun r(): b_2<*> = X0_2

public fun s(): b_2<*> = a1_2

public fun t(): b_2<*> = d1_2
