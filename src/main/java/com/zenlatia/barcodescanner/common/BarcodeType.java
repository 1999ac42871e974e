/*
 * Classifies a scanned string and works out what the UI shows for it. getType tests prefixes
 * case-insensitively in a fixed order: geo, wifi, http, then mecard, bizcard or begin:vcard, then
 * digits only, with plain text as the fallback. It fills a QrResults with a type name, a type id,
 * an icon, an HTML-ready value and a list of QrExtras actions. getDisplayValue and
 * getOrganizations read the "TAG:value;" layout, cutting each field at the next semicolon.
 */
package com.zenlatia.barcodescanner.common;

import com.zenlatia.barcodescanner.R;
import com.zenlatia.barcodescanner.model.QrExtras;
import com.zenlatia.barcodescanner.model.QrResults;

import java.util.ArrayList;

public class BarcodeType {
    private String wifi="Wifi";
    private String text="Text";
    private String geo="Geo";
    private String product="Product";
    private String weblink="Weblink";
    private String contact="Contact";

    public static final int TYPE_PRODUCT=0;
    public static final int TYPE_TEXT=1;
    public static final int TYPE_GEO=2;
    public static final int TYPE_WIFI=3;
    public static final int TYPE_CONTACT=4;
    public static final int TYPE_WEB=5;

    /**
     * Matches digits only, and also the empty string, so an empty Value falls into the product
     * branch.
     */
    String regexStr = "^[0-9]*$";

    /**
     * Value must be non-null. The first prefix that matches wins, so a string starting with "geo"
     * is never tested as a link.
     */
    public QrResults getType(String Value){

        QrResults qr=new QrResults();
        if(Value.toLowerCase().startsWith("geo")){
            qr.setType(geo);
            qr.setTypeId(TYPE_GEO);
            qr.setResourceId(R.drawable.icon_location);
            // Coordinates come first, and the query after "?" is shown in brackets on a new line.
            // For example, "geo:12.5,7.25?q=Park" gives "12.5,7.25<br>(q=Park)". A parse failure
            // is logged and leaves the value unset.
            try{
                if(Value.contains("?")){
                    qr.setValue(Value.substring(Value.indexOf("geo:")+4,Value.indexOf("?"))+"<br>("+Value.substring(Value.indexOf("?")+1,Value.length())+")");
                }else{
                    qr.setValue(Value.substring(Value.indexOf("geo:")+4,Value.length()));
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

            QrExtras extras=new QrExtras();
            extras.setExtraType("Show on Map");
            // Show on Map keeps only the query text as its value; without a "?" that value stays
            // unset.
            try{
                    if(Value.contains("?")){
                        extras.setValue(Value.substring(Value.indexOf("?")+1,Value.length()));
                    }

            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Takes the part between "geo:" and "?" and splits it on commas, with index 0 as
            // latitude and index 1 as longitude. A missing comma is caught when the longitude is
            // set.
            String[] latlong=Value.substring(Value.indexOf("geo:")+4).split("\\?")[0].split(",");
            try {
                extras.setLatitude(latlong[0]);
                extras.setLongitude(latlong[1]);
            }catch (Exception e){
                e.printStackTrace();
            }
            extras.setResourceId(R.drawable.ic_geo_white);
            extras.setExtraTypeId(7);
            qr.addExtras(extras);

            QrExtras extras1=new QrExtras();
            extras1.setExtraType("Get directions");
            try{
                if(Value.contains("?")){
                    extras1.setValue(Value.substring(Value.indexOf("?")+1,Value.length()));
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
            String[] latlongdirection=Value.substring(Value.indexOf("geo:")+4).split("\\?")[0].split(",");
            try {
                extras1.setLatitude(latlongdirection[0]);
                extras1.setLongitude(latlongdirection[1]);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The directions action replaces the query-only value set above with a geo string. The
            // string is rebuilt from the two coordinates plus the text after "?" as a q=
            // parameter.
            String str_Geo="geo:"+latlongdirection[0]+","+latlongdirection[1]+"?q="+Value.substring(Value.indexOf("?")+1,Value.length());
            extras1.setValue(str_Geo);
            extras1.setResourceId(R.drawable.ic_direction);
            extras1.setExtraTypeId(7);
            qr.addExtras(extras1);

            // Every branch except contacts ends with this share action, which carries the value
            // already set on the result, so it must be built after setValue.
            QrExtras extras2=new QrExtras();
            extras2.setExtraType("Support QR App");
            extras2.setValue(qr.getValue());
            extras2.setResourceId(R.drawable.ic_share);
            extras2.setExtraTypeId(10);
            qr.addExtras(extras2);



        }else if(Value.toLowerCase().startsWith("wifi")){
            qr.setType(wifi);
            qr.setTypeId(TYPE_WIFI);
            qr.setResourceId(R.drawable.icon_wifi);
            try{
                // For "WIFI:S:Home;T:WPA;P:x;;" this yields "Network Name<br>Home<br>Type<br>WPA".
                // Each field runs from the first "S:" or "T:" up to the next semicolon.
                qr.setValue("Network Name<br>"+ Value.substring(Value.indexOf("S:")+2,Value.indexOf(";",Value.indexOf("S:")))+"<br>Type<br>"+Value.substring(Value.indexOf("T:")+2,Value.indexOf(";",Value.indexOf("T:"))));

            }catch (Exception ex){
                ex.printStackTrace();
            }
            QrExtras extras=new QrExtras();
            extras.setExtraType("Connect");

            try{
                // The Connect action carries only the network name, cut the same way as above.
                extras.setValue(Value.substring(Value.indexOf("S:")+2,Value.indexOf(";",Value.indexOf("S:"))));
            }catch (Exception ex){
                ex.printStackTrace();
            }
            extras.setResourceId(R.drawable.ic_wifi_white);
            extras.setExtraTypeId(4);
            qr.addExtras(extras);

            QrExtras extras1=new QrExtras();
            extras1.setExtraType("Support QR App");
            extras1.setValue(qr.getValue());
            extras1.setResourceId(R.drawable.ic_share);
            extras1.setExtraTypeId(10);
            qr.addExtras(extras1);
        }else if(Value.toLowerCase().startsWith("http")){
            qr.setType(weblink);
            qr.setTypeId(TYPE_WEB);
            qr.setValue(Value);
            qr.setResourceId(R.drawable.icon_weblink);

            QrExtras extras=new QrExtras();
            extras.setExtraType("Open URL");
            extras.setValue(Value);
            extras.setResourceId(R.drawable.ic_web_white);
            extras.setExtraTypeId(9);
            qr.addExtras(extras);

            QrExtras extras1=new QrExtras();
            extras1.setExtraType("Support QR App");
            extras1.setValue(qr.getValue());
            extras1.setResourceId(R.drawable.ic_share);
            extras1.setExtraTypeId(10);
            qr.addExtras(extras1);
        }else if(Value.toLowerCase().startsWith("mecard") || Value.toLowerCase().startsWith("bizcard")||Value.toLowerCase().startsWith("begin:vcard")){
            qr.setType(contact);
            qr.setTypeId(TYPE_CONTACT);
            qr.setValue(Value);
            qr.setResourceId(R.drawable.icon_contact);

            QrExtras extras=new QrExtras();
        }else if(Value.matches(regexStr)){
            qr.setType(product);
            qr.setTypeId(TYPE_PRODUCT);
            qr.setValue(Value);
            qr.setResourceId(R.drawable.icon_isbn);

            QrExtras extras=new QrExtras();
            extras.setExtraType("Web search");
            extras.setValue(Value);
            extras.setResourceId(R.drawable.ic_search_white);
            extras.setExtraTypeId(3);
            qr.addExtras(extras);

            QrExtras extras1=new QrExtras();
            extras1.setExtraType("Support QR App");
            extras1.setValue(qr.getValue());
            extras1.setResourceId(R.drawable.ic_share);
            extras1.setExtraTypeId(10);
            qr.addExtras(extras1);
        }else{
            qr.setType(text);
            qr.setTypeId(TYPE_TEXT);
            qr.setValue(Value);
            qr.setResourceId(R.drawable.icon_plaintext);

            QrExtras extras=new QrExtras();
            extras.setExtraType("Web search");
            extras.setValue(Value);
            extras.setResourceId(R.drawable.ic_search_white);
            extras.setExtraTypeId(3);
            qr.addExtras(extras);

            QrExtras extras1=new QrExtras();
            extras1.setExtraType("Support QR App");
            extras1.setValue(qr.getValue());
            extras1.setResourceId(R.drawable.ic_share);
            extras1.setExtraTypeId(10);
            qr.addExtras(extras1);
        }


        return  qr;
    }
    public  String getDisplayValue(String Value){
        StringBuilder returnsb=new StringBuilder("");
        if(Value.contains("N:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("N:")+2,Value.indexOf(";",Value.indexOf("N:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
        }
        if(Value.contains("X:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("X:")+2,Value.indexOf(";",Value.indexOf("X:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        if(Value.contains("T:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("T:")+2,Value.indexOf(";",Value.indexOf("T:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        if(Value.contains("C:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("C:")+2,Value.indexOf(";",Value.indexOf("C:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        if(Value.contains("A:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("A:")+2,Value.indexOf(";",Value.indexOf("A:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        if(Value.contains("B:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("B:")+2,Value.indexOf(";",Value.indexOf("B:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        if(Value.contains("E:")){
            returnsb.append("<b>");
            returnsb.append(Value.substring(Value.indexOf("E:")+2,Value.indexOf(";",Value.indexOf("E:"))));
            returnsb.append("</b>");
            returnsb.append(" ");
            returnsb.append("<BR>");
        }
        return  returnsb.toString();
    }
    /**
     * Returns the T: value and then the C: value when each is present, so the list has zero to two
     * entries, each cut at the next semicolon.
     */
    public  ArrayList<String> getOrganizations(String Value){
        ArrayList<String> organizations=new ArrayList<>();
        if(Value.contains("T:")){
           organizations.add(Value.substring(Value.indexOf("T:")+2,Value.indexOf(";",Value.indexOf("T:"))));
        }
        if(Value.contains("C:")){
            organizations.add(Value.substring(Value.indexOf("C:")+2,Value.indexOf(";",Value.indexOf("C:"))));
        }

        return  organizations;
    }
}
