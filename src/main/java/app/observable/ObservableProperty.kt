/*
 * Holds one value for a delegated property. Each write first asks beforeChange, which can veto it
 * by returning false. Only an accepted write stores the value and then calls afterChange with the
 * old and new values.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {

	private var value = initialValue

	abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

	open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

	public override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

	public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		val oldValue = this.value
		// A veto leaves the stored value unchanged and skips afterChange.
		if (!beforeChange(property, oldValue, value)) {
			return
		}
		this.value = value
		afterChange(property, oldValue, value)
	}

	override fun toString(): String = "ObservableProperty(value=$value)"
}
