/*
 * Reads contacts through the Android ContentResolver, querying name, number, photo id and contact
 * id with one shared projection whose column order the index constants mirror. Each reader skips
 * rows whose number is empty and appends names and numbers to instance lists that are never
 * cleared, so repeated calls on one instance accumulate entries. The device-contacts reader also
 * picks a photo bitmap for each row, either the contact's own photo or the default_head drawable,
 * and rebuilds linkPeople as a comma-terminated run of name|number pairs.
 */
package com.hh.DG11.utils.contentresolver;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.hh.DG11.R;
import com.hh.DG11.utils.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public class ContentResolverUtil {

    /**
     * Column order here fixes the cursor indexes below; moving an entry without updating the
     * matching constant makes getString and getLong read the wrong column.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };
    private final static int PHONES_DISPLAY_NAME_INDEX = 0;
    private final static int PHONES_NUMBER_INDEX = 1;
    private final static int PHONES_PHOTO_ID_INDEX = 2;
    private final static int PHONES_CONTACT_ID_INDEX = 3;
    /**
     * Rebuilt on every getPhoneContacts call. Two contacts produce text shaped like
     * name1|number1,name2|number2, with a trailing comma, and each part passed through
     * StringUtils.getStringNoBlank.
     */
    public StringBuilder linkPeople;

    /**
     * 联系人显示名称
     **/
    private final ArrayList<String> mContactsName = new ArrayList<>();

    /**
     * 联系人电话号码
     **/
    private final ArrayList<String> mContactsNumber = new ArrayList<>();

    /**
     * 联系人头像
     **/
    private final ArrayList<Bitmap> mContactsPhonto = new ArrayList<>();
    public Context mContext;
    private final ArrayList<Link> linkArray = new ArrayList<>();

    public ContentResolverUtil(Context context) {
        mContext = context;
    }

    // 获取SIM卡上联系人
    private void getSIMContacts() {
        ContentResolver resolver = mContext.getContentResolver();
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        // A null cursor skips the loop and leaves every list untouched.
        Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null,
                null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // Rows without a number are dropped before the name is read, so each stored name
                // has a matching number at the same index.
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // 得到联系人名称
                String contactName = phoneCursor
                        .getString(PHONES_DISPLAY_NAME_INDEX);

                // Sim卡中没有联系人头像

                mContactsName.add(contactName);
                mContactsNumber.add(phoneNumber);
            }
            phoneCursor.close();
        }
    }

    // 得到手机通讯录联系人信息
    public ArrayList<Link> getPhoneContacts() {
        ContentResolver resolver = mContext.getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
        // Reset here while the name, number and photo lists keep earlier entries, so after a
        // second call the string holds only the latest pass but the lists hold both passes.
        linkPeople = new StringBuilder();

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {

                Bitmap contactPhoto;
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // 当手机号码为空时，不添加
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // 得到联系人名称
                String contactName = phoneCursor
                        .getString(PHONES_DISPLAY_NAME_INDEX);

                // 得到联系人ID
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                // 得到联系人头像ID
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);

                // 得到联系人头像Bitamp
                // 光等于0 是没有图片的
                if (photoid > 0) {
                    // A positive photo id means the row has a photo. The stream is opened on the
                    // contact URI built from the contact id; for example, id 42 gives
                    // Contacts.CONTENT_URI with /42 appended.
                    Uri uri = ContentUris.withAppendedId(
                            Contacts.CONTENT_URI, contactid);
                    InputStream input = Contacts
                            .openContactPhotoInputStream(resolver, uri);
                    contactPhoto = BitmapFactory.decodeStream(input);
                } else {
                    // 得到默认头像Bitmap

                    contactPhoto = BitmapFactory.decodeResource(
                            mContext.getResources(), R.drawable.default_head);

                }

                // The three lists are appended together, so index i in each describes the same
                // cursor row.
                mContactsName.add(contactName);
                mContactsNumber.add(phoneNumber);
                mContactsPhonto.add(contactPhoto);
                linkPeople.append(StringUtils.getStringNoBlank(contactName)).append("|").append(StringUtils.getStringNoBlank(phoneNumber)).append(",");

            }

            phoneCursor.close();
        }

        return linkArray;
    }
}
