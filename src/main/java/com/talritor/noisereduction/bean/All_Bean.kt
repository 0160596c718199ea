/*
 * Holds one entry's image URL list, isThird value, name, type and url.
 */
package com.talritor.noisereduction.bean

data class All_Bean(val imageUrl:List<String>,
                val isThird:Int,
                val name:String,
                val type:String,
                val url:String)
