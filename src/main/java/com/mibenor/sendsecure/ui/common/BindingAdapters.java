package com.mibenor.sendsecure.ui.common;

public final class BindingAdapters {
}
