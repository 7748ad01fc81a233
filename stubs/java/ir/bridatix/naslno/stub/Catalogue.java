// Stands in for the app's backend: the catalogue part of the stub server (StubServer), read from
// its data file (stubs/catalogue.json): categories, their services, the services' videos, the home
// banner galleries and the home views.
package ir.bridatix.naslno.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills the fields from the data file by name, and load then links each video to the service
 * that lists it, because Gson does not read the transient link. Lookups by id scan all categories
 * in order, so the first match wins and null means none matched.
 */
class Catalogue {
    String sendNumber;
    String receiveNumber;
    String supportEmail;
    String shareUrl;
    JsonObject update;
    List<Category> categories = new ArrayList<>();
    List<Gallery> galleries = new ArrayList<>();
    List<View> views = new ArrayList<>();

    static class Category {
        String id, name, description, price, onKeyword, offKeyword;
        int type;
        List<Service> services = new ArrayList<>();
    }

    static class Service {
        String id, name, description, price;
        short contentType;
        List<Video> videos = new ArrayList<>();
    }

    static class Video {
        String id, name, description, thumb, video, price;
        long duration;
        float rate;
        int votes;
        boolean free;
        short contentType;
        transient Service service;
    }

    static class Gallery {
        String type, reference, image;
    }

    static class View {
        String title;
        List<String> videos = new ArrayList<>();
    }

    static Catalogue load(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Catalogue catalogue = new Gson().fromJson(reader, Catalogue.class);
            for (Category category : catalogue.categories)
                for (Service service : category.services)
                    for (Video video : service.videos)
                        video.service = service;
            return catalogue;
        }
    }

    Category category(String id) {
        for (Category category : categories)
            if (category.id.equals(id))
                return category;
        return null;
    }

    List<Service> services() {
        List<Service> all = new ArrayList<>();
        for (Category category : categories)
            all.addAll(category.services);
        return all;
    }

    Service service(String id) {
        for (Service service : services())
            if (service.id.equals(id))
                return service;
        return null;
    }

    List<Video> videos() {
        List<Video> all = new ArrayList<>();
        for (Service service : services())
            all.addAll(service.videos);
        return all;
    }

    Video video(String id) {
        for (Video video : videos())
            if (video.id.equals(id))
                return video;
        return null;
    }
}
