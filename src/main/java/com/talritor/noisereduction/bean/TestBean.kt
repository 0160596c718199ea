/*
 * Immutable pair of two non-null strings, appid and noncestr.
 */
package com.talritor.noisereduction.bean

data class TestBean(
    val appid: String,
    val noncestr: String
)
