/*
 * Plain holder for the gift count and type decoded by GiftService.
 */
package app.rpc.client.model;

public class GiftResult {
    public int count;
    public int type;
}
