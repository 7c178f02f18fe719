// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.data.binder

/** A failed request: the server's error [code] and [msg], or -1 for an I/O or parse failure. */
class RequestException(val code: Int, val msg: String?) : RuntimeException(msg)
