/*
 * Holds the shared constants for the voucher code view. They are default cell size, spacing and
 * text size, scaled by screen density when attributes are read, plus integer codes for input type,
 * code type, view type, status and completion flow.
 */
@file:JvmName("VoucherCodeViewKt")

package co.tallato.voucher_redeem.widgets

/**
 * Fallback count used only when XML attributes are present; without them, the view starts with
 * DEFAULT_VOUCHER_CODE_LENGTH cells.
 */
const val DEFAULT_ITEM_COUNT = 8
const val DEFAULT_ITEM_WIDTH = 40f
const val DEFAULT_ITEM_HEIGHT = 40f
const val DEFAULT_ITEM_SPACING = 8f
const val DEFAULT_TEXT_SIZE = 16f

const val DEFAULT_VOUCHER_CODE_LENGTH = 4
const val INPUT_TYPE_NUMBER = 1
const val INPUT_TYPE_TEXT = 2
const val VOUCHER_CODE_TYPE_LIMITED = 1
const val VOUCHER_CODE_TYPE_UNLIMITED = 2
const val VIEW_TYPE_LINE = 1
const val VIEW_TYPE_RECTANGLE = 2

const val STATUS_INCOMPLETE = 1
const val STATUS_COMPLETED = 2


/**
 * Values for the view's submitFlow field.
 */
const val COMPLETION_FLOW_AUTO = 0
const val COMPLETION_FLOW_WAIT_FOR_DONE = 1

const val TAG = "VoucherCodeView"
