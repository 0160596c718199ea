/*
 * One commodity: id, price held as a String, status with status_name, thumb and title.
 */
package com.talritor.noisereduction.bean

data class CommodityBean(val id:Int,
                    val price:String,
                    val status:Int,
                    val status_name:String,
                    val thumb:String,
                    val title:String) {
}
