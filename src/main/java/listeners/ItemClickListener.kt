package listeners

/**
 * A row of a list was tapped.
 */
interface ItemClickListener {
    /**
     * position is the row's adapter position at the moment of the tap; item may be null.
     */
    fun onItemClick(position: Int, item: Any?)
}
