// Old-package Parceler as an alias of kotlinx.parcelize.Parceler, so that an existing
// `import kotlinx.android.parcel.Parceler` + `companion object : Parceler<T>` compiles and is used:
// the kotlin-parcelize plugin reports the old-package Parceler as an error and ignores such a
// companion. The old @Parcelize itself still comes from kotlin-android-extensions-runtime.
package kotlinx.android.parcel

typealias Parceler<T> = kotlinx.parcelize.Parceler<T>
