/*
 * Fixed-capacity object pools that use an array as a stack: acquire pops the most recently stored
 * item, or returns null when the pool is empty. SynchronizedPool runs acquire while holding a
 * private lock.
 */
package com.dralanor.scratch.core;

public final class ObjectPools {

	public static class Pool<T> {

		private final Object[] items;
		private int size;

		public Pool(int maxSize) {
			if (maxSize <= 0) {
				throw new IllegalArgumentException("The max pool size must be > 0");
			}
			items = new Object[maxSize];
		}

		/**
		 * Get the next available recyclable object
		 *
		 * @return The object
		 */
		public T acquire() {
			@SuppressWarnings("unchecked")
			final T item = (T) (size > 0 ? items[--size] : null);
			items[size] = null;
			return item;
		}
	}

	public static class SynchronizedPool<T> extends Pool<T> {
		private final Object lock = new Object();

		public SynchronizedPool(int maxSize) {
			super(maxSize);
		}

		@Override
		public T acquire() {
			synchronized (lock) {
				return super.acquire();
			}
		}
	}
}
