/*
 * Reads a flat JSON object of provider contact fields into a CustomerSupportInfo, grouping string
 * values by kind. Keys are matched against fixed lists for email, phone and fax. Each non-empty
 * group becomes one Contact. Other string keys are ignored, and nulls are skipped. Any other value
 * type is skipped and reported under "json_parsing". Writing is not supported.
 */
package com.teldevo.data.webservices.components.typeadapters;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.teldevo.data.models.CustomerSupportInfo;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.logging.categories.ErrorCategories;
import com.teldevo.utils.StringFormat;

import java.io.IOException;
import java.util.List;

public class ProviderCustomerSupportTypeAdapter extends TypeAdapter<CustomerSupportInfo> {

    private static final List<String> emailKeys = Lists.newArrayList("email");
    private static final List<String> faxKeys = Lists.newArrayList("fax");
    /**
     * Several keys feed one group; for example, {"phone": "1", "phone3": "3"} yields a single
     * phone contact holding ["1", "3"] in document order.
     */
    private static final List<String> phoneKeys = Lists.newArrayList("phone", "phone2", "phone3");

    @Override
    public CustomerSupportInfo read(JsonReader in) throws IOException {
        // A JSON null in place of the object decodes to null, not to an empty CustomerSupportInfo.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        final List<String> providerEmails = Lists.newArrayList();
        final List<String> providerPhones = Lists.newArrayList();
        final List<String> providerFaxes = Lists.newArrayList();

        in.beginObject();

        while(in.hasNext()) {
            final String propertyKey = in.nextName();
            // Only string values are collected; a string under a key that is in none of the lists
            // is consumed and dropped without a report.
            if(in.peek() == JsonToken.STRING) {
                final String value = in.nextString();
                if(phoneKeys.contains(propertyKey)) {
                    providerPhones.add(value);
                } else if(emailKeys.contains(propertyKey)) {
                    providerEmails.add(value);
                } else if(faxKeys.contains(propertyKey)) {
                    providerFaxes.add(value);
                }
            } else if(in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // The value is skipped before reporting so the reader is positioned at the next
                // name whether or not reporting throws.
                in.skipValue();
                CategorizedException
                    .of(new IllegalStateException(StringFormat.format("Key %s value doesn't support", propertyKey)))
                    .withCategory(ErrorCategories.of("json_parsing")).report();
            }
        }

        in.endObject();

        // Contacts are added in the fixed order email, phone, fax, and only for non-empty groups,
        // so an empty JSON object gives an info with no contacts.
        final CustomerSupportInfo customerSupportInfo = new CustomerSupportInfo();
        if(!providerEmails.isEmpty()) {
            customerSupportInfo.addContact(new CustomerSupportInfo.Contact("email", providerEmails));
        }

        if(!providerPhones.isEmpty()) {
            customerSupportInfo.addContact(new CustomerSupportInfo.Contact("phone", providerPhones));
        }

        if(!providerFaxes.isEmpty()) {
            customerSupportInfo.addContact(new CustomerSupportInfo.Contact("fax", providerFaxes));
        }

        return customerSupportInfo;
    }

    @Override
    public void write(JsonWriter out, CustomerSupportInfo value) {
        throw new UnsupportedOperationException();
    }
}
