CREATE TABLE nadzor (
    nadzor_skraceno VARCHAR(50) PRIMARY KEY,
    nadzor_vrednost VARCHAR(1000)
);
