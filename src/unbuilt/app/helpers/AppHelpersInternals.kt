// Left out of the build (see README): these functions of AppHelpers.kt call obfuscated or
// package-private members (zzazk, zzfl, protobuf BinaryWriter.o, RecyclerView.u) that no served
// package exposes. Nothing calls them. Moved here unchanged.
package app.helpers

import android.os.RemoteException
import com.google.android.gms.internal.ads.zzazk
import com.google.android.gms.measurement.internal.zzfl
import com.google.protobuf.BinaryWriter
import androidx.recyclerview.widget.RecyclerView

/**
 * The returned exception has no message or cause. category and exception go only to zzazk.zzc.
 */
fun createRemoteException(category: String?, exception: Throwable?): RemoteException {
    zzazk.zzc(category, exception)
    return RemoteException()
}

// Logging helper
fun logMeasurementMessage(measurement: zzfl, prefix: String?) {
    measurement.zzat().zzb().zza(prefix)
}

fun logMeasurementError(measurement: zzfl, message: String?) {
    measurement.zzat().zze().zza(message)
}

fun logMeasurementWarning(measurement: zzfl, message: String?) {
    measurement.zzat().zzk().zza(message)
}

fun BinaryWriter.writeLengthAndTag(positionBefore: Int, fieldNumber: Int, wireType: Int) {
    // Order matters. This writer fills its buffer from the end, so the tag written last lands
    // ahead of the byte count passed to o.
    this.o(this.totalBytesWritten - positionBefore)
    this.writeTag(fieldNumber, wireType)
}

// Recycler view helper
fun RecyclerView.appendRecyclerViewValue(builder: StringBuilder): String {
    // Appends the result of u() to the caller's builder, which keeps it afterwards.
    builder.append(this.u())
    return builder.toString()
}
