/*
 * Inflates a layout with this group as its parent, so its layout params apply; by default the view
 * comes back unattached.
 */
package com.dralanor.coffeeshop.extensions

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
