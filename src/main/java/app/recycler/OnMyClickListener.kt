package app.recycler

/** Click listener a RadioImageView takes; the view calls nothing on it. */
interface OnMyClickListener
