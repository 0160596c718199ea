package util

import android.content.Context
import android.net.Uri

/** The file path of a MediaStore Uri, for Kotlin callers (`activity.resolvePath(uri)`). */
fun Context.resolvePath(uri: Uri?): String? = EventLogger.resolvePath(this, uri)
