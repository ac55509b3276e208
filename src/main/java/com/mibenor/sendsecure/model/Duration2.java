/*
 * A mutable Duration made of an integer amount and a TimeUnit2 that reports its own changes. Each
 * setter compares the new value with the old one. When the value changed, the setter pushes a
 * ModelWithListeners into the subject that observe() returns, tagged with the matching
 * DurationProperties key. The builder goes through the same setters, so a withValue that moves the
 * amount off its default 0 also pushes an event.
 */
package com.mibenor.sendsecure.model;

public class Duration2 extends Duration
{
    int value;
    TimeUnit2 unit;

    /**
     * One subject per instance, and observe() returns this same object, so subscribers get events
     * from every later setter call.
     */
    private com.dralanor.scratch.core.observable.Subject<com.dralanor.scratch.store.Store.Snapshot<Duration>> listeners = new com.dralanor.scratch.core.observable.Subject<>(false);

    public Duration2()
    {
    }

    public static Duration2.DurationBuilder builder()
    {
        return new Duration2.DurationBuilder();
    }

    @Override
    public int getAmount()
    {
        return value;
    }

    public void setValue(int newValue)
    {
        // On a fresh instance, setValue(0) counts as no change, because value already defaults to
        // 0.
        boolean hasChanged = (newValue != value);
        this.value = newValue;
        // observers are only notified when the value actually changed
        if(hasChanged)
        {
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DurationProperties.VALUE));
        }    
    }

    public void setUnit(TimeUnit2 newValue)
    {
        // The change test is null-safe: null to null is no change, null to a unit or a unit to
        // null is a change, and otherwise TimeUnit2.equals decides.
        boolean hasChanged = ((newValue != null) ? !newValue.equals(unit) : (unit != null));
        this.unit = newValue;
        if(hasChanged)
        {
            listeners.onNext(new com.dralanor.scratch.binding.ModelWithListeners(this, DurationProperties.UNIT));
        }    
    }

    @Override
    public com.dralanor.scratch.core.observable.Observable<com.dralanor.scratch.store.Store.Snapshot<Duration>> observe()
    {
        return listeners;
    }

    @Override
    public TimeUnit2 getUnit()
    {
        return unit;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Duration other = (Duration)o;

        {
            if (getAmount() != other.getAmount()) return false;
            if (getUnit() != null ? !getUnit().equals(other.getUnit()) : other.getUnit() != null) return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 0;
        // Example: amount 3 with a null unit hashes to 3*31+0 = 93.
        result = (((result * 31) + getAmount()));
        result = (((result * 31) + (getUnit() != null ? getUnit().hashCode() : 0)));
        return result;
    }

    @Override
    public String toString()
    {
        return "Duration"
             + "{value="
             + value
             + ", unit="
             + unit
             + '}';
    }

    public static class DurationBuilder
    {
        private final Duration2 duration = new Duration2();

        public DurationBuilder withValue(int value)
        {
            duration.setValue(value);
            return this;
        }

        public DurationBuilder withUnit(TimeUnit2 unit)
        {
            duration.setUnit(unit);
            return this;
        }

        public Duration2 build()
        {
            return duration;
        }
    }
}
