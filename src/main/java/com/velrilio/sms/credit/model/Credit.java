/*
 * Value pairing remaining credit with remaining message count; Lombok generates accessors and
 * constructors.
 */
package com.velrilio.sms.credit.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Credit {

    private String credit;
    private long remainingSMSQuantity;

}
