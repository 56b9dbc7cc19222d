package app.context

import Mf.L_2
import Mf.h_2
import Mf.x_2

fun<T> x_2<T>.toBroadcastFlow(): L_2<T> = h_2.c(this)
