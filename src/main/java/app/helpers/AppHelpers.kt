/*
 * Small top-level helpers, exposed to Java under the class name AppHelpers, that each wrap one
 * short chain of calls: building and joining strings, running a callback on one element of a
 * string or unsigned array, filling maps and Bundles, inflating views, reading a preference,
 * sending an analytics event and running SQL. The functions keep no state of their own and work on
 * their arguments or on singletons they fetch. Several append to a StringBuilder or write into a
 * map passed in by the caller, so that object is changed after the call. The last few functions
 * only delegate to earlier ones under shorter names.
 */
@file:JvmName("AppHelpers")

package app.helpers

import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.zenvorix.user.common.SwadesSharedPreference
import com.zenvorix.user.utils.Utils
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.dynamic.IObjectWrapper

import de.greenrobot.daogenerator.Entity

import freemarker.core.SimpleCharStream

import io.ably.lib.types.AblyException
import io.ably.lib.types.ErrorInfo

import java.io.File

import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray

import kotlinx.coroutines.channels.ReceiveChannel

// String helpers
fun appendIntAndText(builder: StringBuilder, prefix: Int, suffix: String?): String =
    builder.append(prefix).append(suffix).toString()

/**
 * A null suffix is appended as the text "null", as in every append and string concatenation in
 * these helpers.
 */
fun appendLongAndText(builder: StringBuilder, prefix: Long, suffix: String?): String =
    builder.append(prefix).append(suffix).toString()

/**
 * Integer.toHexString writes the value as unsigned lowercase hex without leading zeros, so 255
 * gives "ff" and -1 gives "ffffffff".
 */
fun appendHex(value: Int, builder: StringBuilder): String =
    builder.append(Integer.toHexString(value)).toString()

/**
 * Adds in signed Int space and converts back, so the result wraps modulo 2^32: 1u.addUInt(-2)
 * gives -1, which becomes 4294967295u.
 */
fun UInt.addUInt(other: Int): UInt = (this.toInt() + other).toUInt()

fun appendTwo(builder: StringBuilder, a: String?, b: String?): String =
    builder.append(a).append(b).toString()

fun appendThree(builder: StringBuilder, a: String?, b: String?, c: String?): String =
    builder.append(a).append(b).append(c).toString()

fun newStringBuffer(value: String?): StringBuffer =
    StringBuffer().append(value)

/**
 * The capacity only sizes the builder's first buffer, and the builder grows past it if the four
 * strings need more room.
 */
fun newBuilderWithCapacity(capacity: Int, a: String?, b: String?, c: String?, d: String?): StringBuilder =
    StringBuilder(capacity).append(a).append(b).append(c).append(d)

fun newStringBuilder(value: String?): StringBuilder =
    StringBuilder().append(value)

fun newBuilderStrIntStr(prefix: String?, number: Int, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

fun newBuilderMixed(prefix: String?, number: Int, middle: String?, otherNumber: Int, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(number).append(middle).append(otherNumber).append(suffix)

fun newBuilderTwo(a: String?, b: String?): StringBuilder =
    StringBuilder().append(a).append(b)

fun String?.concatBuffered(suffix: String?): String =
    StringBuffer().append(this).append(suffix).toString()

fun String?.concat(suffix: String?): String = this + suffix

fun String?.concatBufferedThree(middle: String?, end: String?): String =
    StringBuffer().append(this).append(middle).append(end).toString()

fun String?.concatThree(middle: String?, end: String?): String = this + middle + end

/**
 * Returns the buffer's whole content, including anything appended before this call, and leaves the
 * buffer holding a and b.
 */
fun appendToBuffer(buffer: StringBuffer, a: String?, b: String?): String {
    buffer.append(a)
    buffer.append(b)
    return buffer.toString()
}

/**
 * An index outside the sequence throws IndexOutOfBoundsException before the block runs, and the
 * same holds for the unsigned-array variants below.
 */
fun CharSequence.invokeOnCharAt(i: Int, block: (Char) -> Any?): Any? = block(this[i])

fun UByteArray.invokeOnUByte(i: Int, block: (UByte) -> Any?): Any? = block(this[i])

fun UIntArray.invokeOnUInt(i: Int, block: (UInt) -> Any?): Any? = block(this[i])

fun ULongArray.invokeOnULong(i: Int, block: (ULong) -> Any?): Any? = block(this[i])

fun UShortArray.invokeOnUShort(i: Int, block: (UShort) -> Any?): Any? = block(this[i])

/**
 * The warning text is the receiver with method directly after it, with no separator, logged under
 * tag.
 */
fun String?.logWarning(method: String?, tag: String?) {
    Log.w(tag, this + method)
}

fun String?.concatObject(rhs: Any?): String = this + rhs

/**
 * The parcel is recycled after its binder is read, so the caller must not touch the parcel
 * afterwards.
 */
fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

// a null string counts as "null"
fun String?.lengthPlus(i: Int) = this.toString().length + i

fun String?.concatInt(i: Int): String = this + i

fun String?.concatIntText(middle: Int, end: String?): String = this + middle + end

fun String?.concatIntTextInt(middle: Int, suffix: String?, end: Int): String =
    this + middle + suffix + end

fun String?.concatLong(i: Long): String = this + i

fun String?.concatUri(i: Uri?): String = this + i

fun String?.concatFragment(i: Fragment?) {
    this + i
}

fun String?.concatFragmentText(middle: Fragment?, end: String?): String =
    this + middle + end

fun String?.concatFile(i: File?): String = this + i

/**
 * Int arithmetic wraps on overflow, and the multiply comes after the seed is added: a hash of 10,
 * seed 2 and i 3 gives 36.
 */
fun String.hashMix(seed: Int, i: Int): Int = (this.hashCode() + seed) * i

fun String?.concatFileText(middle: File?, end: String?): String =
    StringBuffer().append(this).append(middle).append(end).toString()

/**
 * Wraps the message, HTTP-style status code and error code in an ErrorInfo and builds the
 * exception from it.
 */
fun createAblyException(message: String?, statusCode: Int, code: Int): AblyException =
    AblyException.fromErrorInfo(ErrorInfo(message, statusCode, code))

// EditText helper
fun EditText.getTrimmedText(): String = this.text.toString().trim { it <= ' ' }

// Context helper
fun ViewGroup.inflateLayout(layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    // Only the receiver's context is used; with attachToRoot true and a non-null root, inflate
    // returns the root rather than the new view.
    return LayoutInflater.from(this.context).inflate(layoutId, root, attachToRoot)
}

// Preferences helper
fun getPreferenceString(key: String?, defaultValue: String?): String? {
    // Returns defaultValue when the key is absent and throws ClassCastException if the stored
    // value is not a string.
    return SwadesSharedPreference.getInstance().sharedPreferences.getString(key, defaultValue)
}

// Analytics helpers
fun sendAnalyticsEvent(category: StringBuilder, action: String?, label: String?, value: String?) {
    // The caller's builder keeps the appended action after the event is sent, so reusing it
    // appends again.
    category.append(action)
    Utils.sendEventGA(label, category.toString(), value)
}

fun buildStringWithInt(capacity: Int, prefix: String?, number: Int): String {
    return StringBuilder(capacity).append(prefix).append(number).toString()
}

fun buildStringWithInts(capacity: Int, prefix: String?, number: Int, middle: String?, otherNumber: Int): String {
    return StringBuilder(capacity).append(prefix).append(number).append(middle).append(otherNumber).toString()
}

fun buildStringTwo(capacity: Int, a: String?, b: String?): String {
    return StringBuilder(capacity).append(a).append(b).toString()
}

fun buildStringThree(capacity: Int, a: String?, b: String?, c: String?): String {
    return StringBuilder(capacity).append(a).append(b).append(c).toString()
}

fun buildStringFour(capacity: Int, a: String?, b: String?, c: String?, d: String?): String {
    return StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()
}

fun StringBuilder.appendFour(a: String?, b: String?, c: String?, d: String?) {
    this.append(a).append(b).append(c).append(d)
}

/**
 * Wraps the checked exception as the cause of an error, so the missing class is still reported
 * when the error is thrown.
 */
fun ClassNotFoundException.createNoClassDefFoundError(): Throwable {
    val error = NoClassDefFoundError()
    error.initCause(this)
    return error
}

/**
 * Maps b→a, d→c, f→e and h→g in that order, so a repeated key keeps the later value: if b equals
 * h, g remains.
 */
fun putFourEntries(a: Int, map: HashMap<String?, Int>, b: String?, c: Int, d: String?, e: Int, f: String?, g: Int, h: String?) {
    map[b] = a
    map[d] = c
    map[f] = e
    map[h] = g
}

/**
 * Any value already under the key is replaced by the new empty list, which is returned so the
 * caller can fill it in place.
 */
fun putNewArrayList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val value: ArrayList<Any?> = arrayListOf()
    map[key] = value
    return value
}

/**
 * If key1 equals key2, value2 overwrites value1.
 */
fun createStringBundle(key1: String?, value1: String?, key2: String?, value2: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key1, value1)
    bundle.putString(key2, value2)
    return bundle
}

fun putNewListInMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map[key] = list
    return list
}

/**
 * Pops the canvas save stack back to the depth saveValue2, undoing every save made after that
 * count was taken.
 */
fun restoreCanvas(saveValue1: Int, canvas: Canvas, saveValue2: Int, saveValue3: Int) {
    canvas.restoreToCount(saveValue2)
}

/**
 * Cancels the channel with reason as the cause seen by its receivers.
 */
fun cancelChannel(i: Int, channel: ReceiveChannel<*>, reason: Throwable?, l: Int) {
    channel.cancel(reason)
}

/**
 * Maps this from a range starting at start onto one starting at offset: 5f.scaleAndOffset(2f, 3f,
 * 1f) is (5 - 2) * 3 + 1 = 10.
 */
fun Float.scaleAndOffset(start: Float, factor: Float, offset: Float): Float {
    return (this - start) * factor + offset
}

/**
 * Multiplies before dividing with truncation: 7.scaleIntWithOffset(3, 2, 1) is 21 / 2 = 10, plus 1
 * = 11; a zero denominator throws ArithmeticException.
 */
fun Int.scaleIntWithOffset(scaleNumerator: Int, scaleDenominator: Int, offset: Int): Int {
    return (this * scaleNumerator) / scaleDenominator + offset
}

/**
 * The three ints are summed into the single length passed to GetSuffix.
 */
fun getStreamSuffix(i: Int, j: Int, len: Int, stream: SimpleCharStream): CharArray {
    return stream.GetSuffix(i + j + len)
}

/**
 * Adds four string properties to the entity in argument order.
 */
fun Entity.addStringProperties(name1: String?, name2: String?, name3: String?, name4: String?) {
    this.addStringProperty(name1)
    this.addStringProperty(name2)
    this.addStringProperty(name3)
    this.addStringProperty(name4)
}

/**
 * The builder is changed in place, and the joined text runs as one statement; execSQL throws
 * SQLException if it fails.
 */
fun executeSql(prefix: StringBuilder, s: String?, suffix: String?, db: SQLiteDatabase) {
    prefix.append(s)
    prefix.append(suffix)
    db.execSQL(prefix.toString())
}

fun newBuilder(value: String?): StringBuilder = newStringBuilder(value)

fun concatBuilder(a: String?, b: String?): StringBuilder = newBuilderTwo(a, b)

fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    parent.inflateLayout(layoutId, root, attachToRoot)

fun startSql(prefix: String?): StringBuilder = newStringBuilder(prefix)

fun appendAndExecSql(sql: StringBuilder, s: String?, suffix: String?, db: SQLiteDatabase) =
    executeSql(sql, s, suffix, db)
