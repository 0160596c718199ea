/*
 * Holds f_t, u_t, the price_switch flag and a mutable Price list.
 */
package com.talritor.noisereduction.bean

data class Config(val f_t:Int,
                  val price:MutableList<Price>,
                  val price_switch:Boolean,
                  val u_t:Int)
