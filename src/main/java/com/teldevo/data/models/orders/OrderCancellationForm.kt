/*
 * Describes an order cancellation form made of a reason picker, a submit button and a message
 * input, with fields mapped from JSON keys through Gson's @SerializedName and passed between
 * Android components as Parcelable. Each nested type writes its fields to the parcel in a fixed
 * order, and its CREATOR reads them back in that same order. The outer form calls each child's
 * writer, then each child's CREATOR, in the same sequence, so all parts share one parcel stream
 * with no separators between them. selectedOptionIndex and value are vars, so their current values
 * are kept when the object is parceled.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderCancellationForm(
    @SerializedName("reason") val reasonSelection: ReasonSelection,
    @SerializedName("submitButton") val submitButton: SubmitButton,
    @SerializedName("message") val messageInput: MessageInput
) : Parcelable {
    data class ReasonSelection(
        @SerializedName("fieldName") val name: String,
        @SerializedName("fieldLabel") val label: String,
        @SerializedName("isRequired") val isRequired: Boolean,
        @SerializedName("isDisabled") val isDisabled: Boolean,
        @SerializedName("options") val options: List<Option>,
        var selectedOptionIndex: Int?
    ) : Parcelable {
        data class Option(
            @SerializedName("label") val label: String,
            @SerializedName("value") val value: String
        ) : Parcelable {
            /**
             * Writes label then value; Option.CREATOR reads them in that order, so the two must
             * change together.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.run {
                    writeString(label)
                    writeString(value)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
                    override fun createFromParcel(parcel: Parcel): Option {
                        // Both properties are non-null types, so each read is asserted non-null
                        // with !!.
                        val label = parcel.readString()!!
                        val value = parcel.readString()!!
                        return Option(label, value)
                    }

                    override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The parcel layout is name, label, isRequired, isDisabled, option count, each option
         * inline, then the optional index; for example, two options with index 1 chosen end with
         * 2, option, option, 1, 1.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(name)
                writeString(label)
                // Booleans are stored as 1 or 0 and read back as != 0, so any nonzero int reads as
                // true.
                writeInt(if (isRequired) 1 else 0)
                writeInt(if (isDisabled) 1 else 0)
                // The count comes before the options so the reader knows how many Option records
                // to read, because nothing else marks where the list ends.
                writeInt(options.size)
                options.forEach { option ->
                    option.writeToParcel(out, flags)
                }
                // presence flag, followed by the index when one is selected
                val index = selectedOptionIndex
                // The var is copied into a local so the null check can smart-cast it; a var
                // property cannot be smart-cast.
                if (index == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(index)
                }
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReasonSelection> =
                object : Parcelable.Creator<ReasonSelection> {
                    override fun createFromParcel(parcel: Parcel): ReasonSelection {
                        val name = parcel.readString()!!
                        val label = parcel.readString()!!
                        val isRequired = parcel.readInt() != 0
                        val isDisabled = parcel.readInt() != 0
                        val optionsSize = parcel.readInt()
                        // Capacity is preset to the count read just before the options.
                        val options = ArrayList<Option>(optionsSize)
                        for (i in 0 until optionsSize) {
                            val option = Option.CREATOR.createFromParcel(parcel)
                            options.add(option)
                        }
                        // A flag of 0 gives null without reading another int; a flag of 1 followed
                        // by 3 gives index 3, so the flag must be read before the index.
                        val selectedOptionIndex = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        }
                        return ReasonSelection(
                            name, label, isRequired, isDisabled, options,
                            selectedOptionIndex
                        )
                    }

                    override fun newArray(size: Int): Array<ReasonSelection?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Uses the same four-field header layout as the start of ReasonSelection: name, label and two
     * 1/0 booleans.
     */
    data class SubmitButton(
        @SerializedName("fieldName") val name: String,
        @SerializedName("fieldLabel") val label: String,
        @SerializedName("isRequired") val isRequired: Boolean,
        @SerializedName("isDisabled") val isDisabled: Boolean
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(name)
                writeString(label)
                writeInt(if (isRequired) 1 else 0)
                writeInt(if (isDisabled) 1 else 0)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitButton> =
                object : Parcelable.Creator<SubmitButton> {
                    override fun createFromParcel(parcel: Parcel): SubmitButton {
                        val name = parcel.readString()!!
                        val label = parcel.readString()!!
                        val isRequired = parcel.readInt() != 0
                        val isDisabled = parcel.readInt() != 0
                        return SubmitButton(
                            name, label, isRequired, isDisabled
                        )
                    }

                    override fun newArray(size: Int): Array<SubmitButton?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Adds maxLength, taken from the maxFieldLength key, and a nullable, mutable value taken from
     * fieldValue.
     */
    data class MessageInput(
        @SerializedName("fieldName") val name: String,
        @SerializedName("fieldLabel") val label: String,
        @SerializedName("isRequired") val isRequired: Boolean,
        @SerializedName("isDisabled") val isDisabled: Boolean,
        @SerializedName("maxFieldLength") val maxLength: Int,
        @SerializedName("fieldValue") var value: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(name)
                writeString(label)
                writeInt(if (isRequired) 1 else 0)
                writeInt(if (isDisabled) 1 else 0)
                writeInt(maxLength)
                // writeString accepts null and readString returns it, so value needs no presence
                // flag, unlike selectedOptionIndex.
                writeString(value)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MessageInput> =
                object : Parcelable.Creator<MessageInput> {
                    override fun createFromParcel(parcel: Parcel): MessageInput {
                        val name = parcel.readString()!!
                        val label = parcel.readString()!!
                        val isRequired = parcel.readInt() != 0
                        val isDisabled = parcel.readInt() != 0
                        val maxLength = parcel.readInt()
                        // No !! here because value is nullable.
                        val value = parcel.readString()
                        return MessageInput(
                            name,
                            label,
                            isRequired,
                            isDisabled,
                            maxLength,
                            value
                        )
                    }

                    override fun newArray(size: Int): Array<MessageInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Writes the three parts back to back in the order reason, submit button, message; CREATOR
     * must read them in this same order, or each part would read another part's bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            reasonSelection.writeToParcel(out, flags)
            submitButton.writeToParcel(out, flags)
            messageInput.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancellationForm> =
            object : Parcelable.Creator<OrderCancellationForm> {
                override fun createFromParcel(parcel: Parcel): OrderCancellationForm {
                    // The read order mirrors writeToParcel exactly.
                    val reason = ReasonSelection.CREATOR.createFromParcel(parcel)
                    val submitButton = SubmitButton.CREATOR.createFromParcel(parcel)
                    val messageInputButton = MessageInput.CREATOR.createFromParcel(parcel)
                    return OrderCancellationForm(
                        reason, submitButton, messageInputButton
                    )
                }

                override fun newArray(size: Int): Array<OrderCancellationForm?> = arrayOfNulls(size)
            }
    }
}
